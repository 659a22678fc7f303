-- Esquema do banco BancoFramework, criado por AplicacaoBancoFramework.AbrirBanco.
-- Objetos (orgaos e instrumentos medicos): as colunas na ordem do insert de InserirDados.
create table objetos (
    cod_obj integer not null primary key,
    tipo varchar(50),
    descricao varchar(255),
    imagem varchar(1024)
);

-- Aplicacoes do Wizard: as colunas que Gravar nomeia.
create table aplicacoes (
    cod_apli integer not null primary key,
    cod_orgao integer,
    cod_instr_med integer,
    descricao varchar(255),
    colisao varchar(20),
    deformacao varchar(20),
    estereoscopia varchar(20),
    org_escala_x real, org_escala_y real, org_escala_z real,
    org_translacao_x real, org_translacao_y real, org_translacao_z real,
    org_rotacao_x real, org_rotacao_y real, org_rotacao_z real, org_rotacao_ang real,
    instr_escala_x real, instr_escala_y real, instr_escala_z real,
    instr_translacao_x real, instr_translacao_y real, instr_translacao_z real,
    instr_rotacao_x real, instr_rotacao_y real, instr_rotacao_z real, instr_rotacao_ang real,
    def_forca_x real, def_forca_y real, def_forca_z real,
    def_massa real, def_damping real, def_const_mola real,
    col_dist_euclm double,
    est_paralaxe real
);
